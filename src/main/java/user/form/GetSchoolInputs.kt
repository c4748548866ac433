package user.form

import com.apollographql.apollo3.api.Optional as X_2

/**
 * intent is a plain required value; fields without an X_2.a_2 default must be passed; specialities
 * holds a list and age an Int.
 */
public data class GetSchoolInputs(
  public val intent: IntentType,
  public val schoolName: X_2<String?> = X_2.Absent,
  public val schoolType: X_2<String?> = X_2.Absent,
  public val city: X_2<String?>,
  public val sector: X_2<String?> = X_2.Absent,
  public val zipcode: X_2<String?>,
  public val funding: X_2<String?> = X_2.Absent,
  public val formationStart: X_2<String?> = X_2.Absent,
  public val formationType: X_2<String?>,
  public val interlocutor: X_2<String?> = X_2.Absent,
  public val level: X_2<String?>,
  public val specialities: X_2<List<String>?> = X_2.Absent,
  public val age: X_2<Int?> = X_2.Absent,
  public val diploma: X_2<String?>,
  public val job: X_2<String?>,
  public val firstname: X_2<String?>,
  public val lastname: X_2<String?>,
  public val phone: X_2<String?>,
)
