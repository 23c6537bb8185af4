/*
 * Lists support requests as rows showing subject, creation time and status, and reports row taps.
 * Each row is inflated from item_my_request into a ListHolder. Binding sets the text through the
 * data binding and colors the status title. It also attaches a RequestClickListener that carries
 * the shared RequestEvent and that row's request, so observers of event.clicks can tell which
 * request was tapped.
 */
package app.support.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.livedata.SingleLiveEvent
import app.support.adapter.holder.ListHolder
import app.support.adapter.holder.RequestClickListener
import app.support.databinding2.FaqDetailHeaderBinding
import com.zenmelin.support.R
import java.text.SimpleDateFormat
import zendesk.support.Request

class RequestAdapter(datas: List<Request>, context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val requests: List<Request>
    /**
     * Public, and there is one per adapter, so a single observer of clicks covers every row.
     */
    val event: RequestEvent = RequestEvent()
    private var context: Context

    class RequestEvent {
        val clicks: SingleLiveEvent<Request>

        init {
            clicks = SingleLiveEvent<Request>()
        }
    }

    init {
        this.requests = datas;
        this.context = context;
    }

    override fun getItemCount(): Int {
        return requests.size
    }


    @SuppressLint("SimpleDateFormat")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ListHolder
        val request = requests.get(position)
        val context = context
        val binding = holder.binding
        // The string template turns a null subject into the text null.
        binding.setDescription("${request.subject}")
        val formatter = SimpleDateFormat("d MMM hh:mm aaa")
        binding.setSubtitle(formatter.format(request.createdAt))
        // The status must be non-null; its enum name is uppercased both for the title and for the
        // color choice below.
        binding.setTitle(request.status!!.name.uppercase())

        // SOLVED shows green, CLOSED shows red, and any other status name shows black. Setting a
        // color in every branch stops a recycled row from keeping the previous row's color.
        when (request.status!!.name.uppercase()) {
            "SOLVED" ->
                binding.title.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.green
                    )
                );
            "CLOSED" ->
                binding.title.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.red
                    )
                );
            else ->
                binding.title.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black
                    )
                );
        }

        binding.rootLayout.setOnClickListener(RequestClickListener(event, request))

        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: FaqDetailHeaderBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.item_my_request,
            parent,
            false
        )
        return ListHolder(binding)
    }
}
