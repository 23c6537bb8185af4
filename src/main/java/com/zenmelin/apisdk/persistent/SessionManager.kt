/*
 * Keeps one session token string in a private SharedPreferences file named by the app_name
 * resource, and getInstance hands out a shared instance built from the first context it receives.
 * Saving writes in the background with apply. Clearing empties the whole file and commits
 * synchronously, so every key in it goes, not only the token.
 */
package com.zenmelin.apisdk.persistent

import android.content.Context
import android.content.SharedPreferences
import com.zenmelin.apisdk.R

class SessionManager(context: Context) {
    private var prefs: SharedPreferences =
        context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)

    fun saveSessionToken(token: String) {
        val prefsEditor = prefs.edit()
        prefsEditor.putString(USER_TOKEN, token)
        prefsEditor.apply()
    }

    fun fetchSessionToken(): String? {
        return prefs.getString(USER_TOKEN, null)
    }

    fun clearAuthToken(){
        val prefsEditor = prefs.edit()
        prefsEditor.remove(USER_TOKEN)
        prefsEditor.clear()
        prefsEditor.commit()
    }

    /**
     * Singleton Section
     */

    companion object{
        const val USER_TOKEN = "user_token"
        @Volatile private var INSTANCE : SessionManager? = null

        fun getInstance(context: Context): SessionManager {
            if(INSTANCE == null)
                INSTANCE = SessionManager(context)
            return INSTANCE as SessionManager
        }
    }
}
