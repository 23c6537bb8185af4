/*
 * Generic base for data-bound activities: a subclass passes a layout resource and a view-model
 * class, and gets a Koin-provided view model and a binding built in onCreate. The view model is
 * added as a lifecycle observer on create and removed on destroy.
 */
package app.base

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.zenmelin.base.viewmodel.BaseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.reflect.KClass

abstract class BaseActivity<B : ViewDataBinding, VM : BaseViewModel>(
    private val layoutId: Int,
    viewModelClass: KClass<VM>
) : AppCompatActivity() {
    val viewModel: VM by viewModel(viewModelClass)
    lateinit var binding: B

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hide the action bar
        supportActionBar?.hide()
        // Reading viewModel here triggers the lazy Koin lookup, so the view model exists before
        // the layout is bound.
        lifecycle.addObserver(viewModel)

        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.lifecycleOwner = this
        // Both ids default to getVariableId(), so by default only the view model is bound; a
        // subclass that overrides either one also gets the activity bound under getLayoutId().
        if (getLayoutId() != getViewModelVariableId()) binding.setVariable(getLayoutId(), this)
        binding.setVariable(getViewModelVariableId(), viewModel)
    }

    open fun getLayoutId(): Int = getVariableId()

    abstract fun getVariableId():Int

    open fun getViewModelVariableId(): Int = getVariableId()

    override fun onDestroy() {
        lifecycle.removeObserver(viewModel)
        super.onDestroy()
    }


}
