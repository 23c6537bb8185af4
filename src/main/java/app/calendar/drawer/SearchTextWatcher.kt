/*
 * Filters the panel's topics as the user types and highlights each match. An empty query resets
 * the panel's views to the non-search layout and gives no results; otherwise items whose topic
 * contains the query, ignoring case, are kept. Each kept item's text is rebuilt with a black span
 * over every match, then the list goes to the panel's adapter. The panel's view and adapter must
 * be set first, as both are lateinit.
 */
package app.calendar.drawer

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.search.list.SearchTopicsModel2
import com.zenmelin.boostuisdk.R
import com.zenmelin.boostuisdk.component.button.FloatingActionButton
import com.zenmelin.boostuisdk.component.edittext.EditTextPlain
import com.zenmelin.boostuisdk.component.imageview.ImageView
import com.zenmelin.boostuisdk.component.picker.CustomNumberPicker
import com.zenmelin.boostuisdk.component.textview.TextViewPlain

class SearchTextWatcher(val panel: SearchPanel) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {

        val value = editable.toString()
        println(value)

    }

    @SuppressLint("WrongViewCast")
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        // Clearing the text swaps the search field and results out for the picker, button and
        // title icon.
        if (s?.isEmpty()!!) {
            panel.view.findViewById<ImageView>(R.id.imgCancel).visibility = View.GONE
            panel.view.findViewById<ImageView>(R.id.img_title_second_right).visibility = View.VISIBLE
            panel.view.findViewById<TextViewPlain>(R.id.tv_description).visibility = View.GONE
            panel.view.findViewById<CustomNumberPicker>(R.id.picker).visibility = View.VISIBLE
            panel.view.findViewById<FloatingActionButton>(R.id.btnFab).visibility = View.VISIBLE
            panel.view.findViewById<EditTextPlain>(R.id.etSearch).visibility = View.GONE
            panel.view.findViewById<RecyclerView>(R.id.recylcerviewSearch).visibility = View.GONE
        }


        val lowerCaseQuery = s.toString()
        // Matching ignores case through the true flag; the query is used as typed. An empty query
        // gives an empty list, so no rows show.
        val filteredList = if (lowerCaseQuery.isEmpty()){

            ArrayList<SearchTopicsModel2>()
        }else{
            with(panel.items) {
                val filterBy = lowerCaseQuery
                filter { v -> v.topic!!.contains(filterBy,true) }
            }
        }


        filteredList.apply {
            forEach {


                val text= it.topic!!
                val spannable = SpannableString(text)
                var currentStartIndex = 0
                var foundingIndex = 0
                val stopIndex: Int = text.length
                var isStopped = false
                val colorSpan = ForegroundColorSpan(Color.BLACK)
                // Color every case-insensitive match of the query
                while (currentStartIndex < stopIndex) {
                    // Each search starts just past the last match, so matches never overlap. For
                    // "Apple pie apple" and "app", spans cover 0–3 and 10–13, then the search from
                    // 13 returns -1 and the loop stops.
                    foundingIndex = text.indexOf(lowerCaseQuery, currentStartIndex, true)
                    currentStartIndex = foundingIndex + lowerCaseQuery.length
                    if (foundingIndex == -1 || currentStartIndex > stopIndex) {
                        isStopped = true
                    } else {
                        if (currentStartIndex == stopIndex) {
                            isStopped = true
                        }
                        // A new span per match is needed, because setting the same span object
                        // again would move it instead of adding one.
                        spannable.setSpan(ForegroundColorSpan(colorSpan.foregroundColor), foundingIndex, currentStartIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    if (isStopped) {
                        break
                    }
                }

                // filter keeps the same objects, so this changes the items held in panel.items.
                it.text= spannable
            }
        }
        with(panel) {
            // The list is replaced before notifyDataSetChanged so the redraw uses the filtered
            // rows.
            adapter.items = filteredList
            adapter.notifyDataSetChanged()
        }
        if (filteredList.isNotEmpty() || s.isEmpty()) {

        }else {

        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }
}
