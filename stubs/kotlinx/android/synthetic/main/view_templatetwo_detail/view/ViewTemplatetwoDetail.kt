// Stands in for the view accessors the kotlinx.android.synthetic compiler plugin generated for
// layout view_templatetwo_detail, View receivers (the plugin does not run on Kotlin 2): each
// property finds the view by its id under the receiver. Only the properties the app uses.
package kotlinx.android.synthetic.main.view_templatetwo_detail.view

import android.view.View
import com.zenmelin.boostuisdk.component.imageview.ImageView
import com.zenmelin.boostuisdk.component.textview.TextViewPlain
import com.zenmelin.profile.R

val View.imgBanner: ImageView
    get() = findViewById(R.id.imgBanner)

val View.img_detail: ImageView
    get() = findViewById(R.id.img_detail)

val View.tvTitle: TextViewPlain
    get() = findViewById(R.id.tvTitle)

val View.tv_date: TextViewPlain
    get() = findViewById(R.id.tv_date)

val View.tv_html_content: TextViewPlain
    get() = findViewById(R.id.tv_html_content)

val View.tvSecondSubline: TextViewPlain
    get() = findViewById(R.id.tvSecondSubline)

val View.tv_sec_html_content: TextViewPlain
    get() = findViewById(R.id.tv_sec_html_content)
