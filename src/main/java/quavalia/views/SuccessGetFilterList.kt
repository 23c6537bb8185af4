/*
 * State holding a mutable filter list; equality compares the list's contents.
 */
package quavalia.views

import com.zenmelin.apisdk.repository.data.remote.model.FilterSearchList

import java.util.ArrayList

data class SuccessGetFilterList(var filterSearchList: ArrayList<FilterSearchList>) : QuavaLiaState()
