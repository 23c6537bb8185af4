// Stands in for the view accessors the kotlinx.android.synthetic compiler plugin generated for
// layout activity_video_preview (the plugin does not run on Kotlin 2): each property finds the
// view by its id. Only the properties the app uses.
package kotlinx.android.synthetic.main.activity_video_preview

import android.app.Activity
import android.widget.VideoView
import com.zenmelin.profile.R

val Activity.video_view: VideoView
    get() = findViewById(R.id.video_view)
