package norrovan

import com.garrino.education.community.data.norrovan.TopicEntity
import simulatormodel.OptionItem

// The topic's default value is only kept for the user's own level.
internal fun TopicEntity.toGradeTopic(
  levelId: String,
  isDefaultLevel: Boolean
) = OptionItem(
  id = "${levelId}_$label",
  label = label,
  icon = icon,
  coefficient = coefficient,
  parentSimulatorName = if (isDefaultLevel) defaultValue else null,
)
