package f.a.h.h.transaction

import com.google.android.material.tabs.TabLayout
import f.f.a.c.x.c.b

class TabTitleBinder(val titles: Array<String>) : b {
    override fun a(tab: TabLayout.g, position: Int) {
        // position must be within titles or the array index throws.
        tab.a(titles[position])
    }
}
