/*
 * Feeds a ViewPager2 from a caller-supplied list of fragments. The page count follows the list
 * size, and page n is the fragment at index n.
 */
package app.transaction.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabFragmentAdapter(activity: FragmentActivity, var fragments: ArrayList<Fragment>) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance instead of creating one, and position must be inside the
        // list.
        return fragments[position]
    }
}
