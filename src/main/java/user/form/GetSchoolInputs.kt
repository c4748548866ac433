package user.form

import com.apollographql.apollo3.api.Optional

/**
 * intent is a plain required value; fields without an Optional.a_2 default must be passed; specialities
 * holds a list and age an Int.
 */
public data class GetSchoolInputs(
  public val intent: IntentType,
  public val schoolName: Optional<String?> = Optional.Absent,
  public val schoolType: Optional<String?> = Optional.Absent,
  public val city: Optional<String?>,
  public val sector: Optional<String?> = Optional.Absent,
  public val zipcode: Optional<String?>,
  public val funding: Optional<String?> = Optional.Absent,
  public val formationStart: Optional<String?> = Optional.Absent,
  public val formationType: Optional<String?>,
  public val interlocutor: Optional<String?> = Optional.Absent,
  public val level: Optional<String?>,
  public val specialities: Optional<List<String>?> = Optional.Absent,
  public val age: Optional<Int?> = Optional.Absent,
  public val diploma: Optional<String?>,
  public val job: Optional<String?>,
  public val firstname: Optional<String?>,
  public val lastname: Optional<String?>,
  public val phone: Optional<String?>,
)
