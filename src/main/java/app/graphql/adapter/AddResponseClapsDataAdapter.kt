package app.graphql.adapter

import app.community.graphql.AddResponseClapMutation

/**
 * Result data of the clap mutation, holding the addResponseClaps object read through
 * ClapCountResponseAdapter.
 */
object AddResponseClapsDataAdapter : N3.b_2<AddResponseClapMutation.AddResponseClapMutationData> {
    val RESPONSE_NAMES = listOf("addResponseClaps")

    override fun b(
        reader: Q3.f_2,
        customScalarAdapters: N3.B_2
    ): AddResponseClapMutation.AddResponseClapMutationData {
        var addResponseClaps: AddResponseClapMutation.AddResponseClaps? = null

        while (true) {
            when (reader.z0(RESPONSE_NAMES)) {
                0 -> addResponseClaps = N3.d_2.b(
                    N3.d_2.c(ClapCountResponseAdapter, false)
                ).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no `!!` here, so a missing addResponseClaps key gives data with a null field
        // rather than an exception.
        return AddResponseClapMutation.AddResponseClapMutationData(addResponseClaps = addResponseClaps)
    }

    override fun a(
        writer: Q3.g_2,
        customScalarAdapters: N3.B_2,
        value: AddResponseClapMutation.AddResponseClapMutationData
    ) {
        // This key must match RESPONSE_NAMES so the read side finds it at index 0.
        writer.N0("addResponseClaps")
        N3.d_2.b(
            N3.d_2.c(ClapCountResponseAdapter, false)
        ).a(writer, customScalarAdapters, value.addResponseClaps)
    }
}
