// Stand-in for the Kotlin Android Extensions synthetic properties of layout fragment_play_list
// (the compiler plugin is not available under Maven): the views the fragments use, looked up in
// the fragment's view by id.
package kotlinx.android.synthetic.main.fragment_play_list

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.video.pets.R

val Fragment.refreshLayout: SmartRefreshLayout
    get() = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!

val Fragment.comm_rv: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.comm_rv)!!

val Fragment.sv_add_video: View
    get() = requireView().findViewById<View>(R.id.sv_add_video)!!

val Fragment.v_add_line: View
    get() = requireView().findViewById<View>(R.id.v_add_line)!!
