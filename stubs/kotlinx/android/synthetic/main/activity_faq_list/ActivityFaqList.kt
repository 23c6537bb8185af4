// Stands in for the view accessors the kotlinx.android.synthetic compiler plugin generated for
// layout activity_faq_list (the plugin does not run on Kotlin 2): each property finds the view by
// its id. Only the properties the app uses.
package kotlinx.android.synthetic.main.activity_faq_list

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.zenmelin.boostuisdk.component.button.FloatingActionButton
import com.zenmelin.boostuisdk.component.edittext.TextInputEdittext
import com.zenmelin.support.R

val Activity.elvFAQ: RecyclerView
    get() = findViewById(R.id.elvFAQ)

val Activity.btnFab: FloatingActionButton
    get() = findViewById(R.id.btnFab)

val Activity.etSearch: TextInputEdittext
    get() = findViewById(R.id.etSearch)
