/*
 * Generic base for data-bound fragments: a subclass supplies the layout resource, a view-model
 * class, two binding variable ids, and hooks to set up and release its views. The binding is
 * inflated in onCreateView. The fragment and its Koin view model are bound into it in
 * onActivityCreated, after setupViews. unbindListeners runs once the view is destroyed.
 */
package app.base

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.zenmelin.base.viewmodel.BaseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.reflect.KClass

abstract class BaseFragment<B : ViewDataBinding, VM : BaseViewModel>(
    private val layoutId: Int,
    viewModelClass: KClass<VM>
) : Fragment() {

    open val viewModel: VM by viewModel(viewModelClass)
    lateinit var binding: B

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
        binding.setVariable(getLayoutId(), this)
        // If getLayoutId() and getVariableId() return the same id, the view model set here
        // replaces the fragment in that variable.
        binding.setVariable(getVariableId(), viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading viewModel here creates it through Koin before any view exists, and ties it to
        // the fragment's lifecycle rather than the view's.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            // Inflation happens once per fragment instance; when the view is recreated, the
            // existing binding and its root are returned again.
            if (!::binding.isInitialized)
                binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        } catch (e: Exception) {
            // If inflation fails, the error is logged and rethrown so the original cause
            // surfaces.
            Log.e("onCreateView", e.toString())
            throw e
        }
        binding.lifecycleOwner = this
        return binding.root
    }

    abstract fun getLayoutId(): Int

    abstract fun getVariableId():Int

    abstract fun setupViews()
    abstract fun unbindListeners()

    override fun onDestroy() {
        lifecycle.removeObserver(viewModel)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbindListeners()
    }

}
