package user.form

import com.apollographql.apollo3.api.Optional as X_2

/**
 * Only id is a plain value; every other field is an X_2, and fields without an X_2.a_2 default
 * must be passed in.
 */
data class AddUserInput(
  val id: String,
  val firstName: X_2<String?>,
  val lastName: X_2<String?>,
  val email: X_2<String?>,
  val currentDiploma: X_2<String?> = X_2.Absent,
  val currentZipcode: X_2<String?>,
  val targetDiploma: X_2<String?>,
  val targetProfession: X_2<String?>,
  val targetSector: X_2<String?> = X_2.Absent,
  val targetCity: X_2<String?>,
  val typeSchool: X_2<String?> = X_2.Absent,
  val typeFormation: X_2<String?>,
  val phone: X_2<String?>,
  val diplomaType: X_2<String?> = X_2.Absent,
  val classLevel: X_2<String?>,
  val interlocutorType: X_2<String?> = X_2.Absent,
  val startYear: X_2<String?> = X_2.Absent,
  val birthday: X_2<Any?> = X_2.Absent,
  val status: X_2<String?> = X_2.Absent,
  val currentDiplomatype: X_2<String?> = X_2.Absent,
  val specialities: X_2<String?> = X_2.Absent,
  val targetTypeSchool: X_2<String?> = X_2.Absent,
  val options: X_2<String?> = X_2.Absent,
  val subOptions: X_2<String?> = X_2.Absent,
  val initialQuery: X_2<String?> = X_2.Absent,
  val callState: X_2<String?> = X_2.Absent,
)
