package app.analytics

import f.d.a.a.k0

class CleverTapHolder {
    companion object {
        /**
         * A non-null instance marks that cleverTap has been assigned, so it is never reassigned.
         */
        @Volatile
        var  instance: CleverTapHolder? = null
        var cleverTap: k0? = null
    }
}
