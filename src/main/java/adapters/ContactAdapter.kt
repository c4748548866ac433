package adapters

import N3.B_2
import N3.X_2
import N3.b_2
import N3.d_2
import Q3.f_2
import Q3.g_2
import app.api.CodedelarouteServiceInput

object ContactAdapter : b_2<CodedelarouteServiceInput> {
  override fun b(reader: f_2, customScalarAdapters: B_2): CodedelarouteServiceInput {
    // This input type is write-only, so decoding it always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: B_2,
    value: CodedelarouteServiceInput,
  ) {
    val neph = value.neph
    // neph is the only field, so when it is not an X_2.c_2 nothing is written for this value.
    if(neph is X_2.c_2) {
      writer.N0("neph")
      d_2.d(d_2.g).a(writer, customScalarAdapters, neph)
    }
  }

}
