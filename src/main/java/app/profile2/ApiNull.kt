package app.profile2

import app.api.AddressInput
import app.api.SituationInput
import app.community.graphql.UserQuery
import com.apollographql.apollo3.api.Optional
import java.util.Calendar

/** The user's address as a patch input that sends each field back as it is, nulls included. */
internal val UserQuery.Address.apiNull: AddressInput
    get() = AddressInput(
        city = Optional.present(city),
        postalCode = Optional.present(postalCode),
        country = Optional.present(country),
        countryCode = Optional.present(countryCode),
    )

/** The user's situation as a patch input for the current year, each field sent back as it is. */
internal val UserQuery.Situation.apiNull: SituationInput
    get() = SituationInput(
        year = Calendar.getInstance().get(Calendar.YEAR),
        status = Optional.present(status),
        level = Optional.present(level),
        diploma = Optional.present(diploma),
        specialities = Optional.present(specialities?.filterNotNull()),
        domain = Optional.present(domain),
        sectors = Optional.present(sectors?.filterNotNull()),
        externalCandidate = Optional.present(externalCandidate),
    )
