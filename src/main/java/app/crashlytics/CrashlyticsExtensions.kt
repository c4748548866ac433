/*
 * Extension property that fetches the i_2 component from f_2.c(), throwing NullPointerException
 * when it is absent.
 */
package app.crashlytics

import Cb.a_2
import Pa.f_2
import Ya.i_2

val a_2.crashlytics: i_2
    get() = f_2.c().b(i_2::class.java)
        ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
