package user.form

import com.apollographql.apollo3.api.Optional

/**
 * Only id is a plain value; every other field is an Optional, and fields without an Optional.a_2 default
 * must be passed in.
 */
data class AddUserInput(
  val id: String,
  val firstName: Optional<String?>,
  val lastName: Optional<String?>,
  val email: Optional<String?>,
  val currentDiploma: Optional<String?> = Optional.Absent,
  val currentZipcode: Optional<String?>,
  val targetDiploma: Optional<String?>,
  val targetProfession: Optional<String?>,
  val targetSector: Optional<String?> = Optional.Absent,
  val targetCity: Optional<String?>,
  val typeSchool: Optional<String?> = Optional.Absent,
  val typeFormation: Optional<String?>,
  val phone: Optional<String?>,
  val diplomaType: Optional<String?> = Optional.Absent,
  val classLevel: Optional<String?>,
  val interlocutorType: Optional<String?> = Optional.Absent,
  val startYear: Optional<String?> = Optional.Absent,
  val birthday: Optional<Any?> = Optional.Absent,
  val status: Optional<String?> = Optional.Absent,
  val currentDiplomatype: Optional<String?> = Optional.Absent,
  val specialities: Optional<String?> = Optional.Absent,
  val targetTypeSchool: Optional<String?> = Optional.Absent,
  val options: Optional<String?> = Optional.Absent,
  val subOptions: Optional<String?> = Optional.Absent,
  val initialQuery: Optional<String?> = Optional.Absent,
  val callState: Optional<String?> = Optional.Absent,
)
