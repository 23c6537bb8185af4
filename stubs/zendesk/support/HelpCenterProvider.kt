// Stand-in for the Zendesk Support SDK's help centre (zendesk.support.HelpCenterProvider,
// Category, Section, Article): categories, sections and articles come from the seed file
// stubs/zendesk/helpcenter.json (path relative to the project root), read on each call.
package zendesk.support

import com.google.gson.Gson
import com.zendesk.service.ErrorResponseAdapter
import com.zendesk.service.ZendeskCallback
import java.io.File
import java.io.IOException

class Category(val id: Long?)

class Section(val id: Long?, val name: String?, internal val categoryId: Long?)

class Article(val id: Long?, val title: String?, val body: String?, internal val sectionId: Long?)

private class HelpCenter(val categories: List<Category>, val sections: List<Section>, val articles: List<Article>)

class HelpCenterProvider internal constructor() {

    fun getCategories(callback: ZendeskCallback<List<Category>>) {
        read(callback) { it.categories }
    }

    fun getSections(categoryId: Long, callback: ZendeskCallback<List<Section>>) {
        read(callback) { hc -> hc.sections.filter { it.categoryId == categoryId } }
    }

    fun getArticles(sectionId: Long, callback: ZendeskCallback<List<Article>>) {
        read(callback) { hc -> hc.articles.filter { it.sectionId == sectionId } }
    }

    private fun <T> read(callback: ZendeskCallback<T>, select: (HelpCenter) -> T) {
        val helpCenter = try {
            Gson().fromJson(File(SEED).readText(), HelpCenter::class.java)
        } catch (e: IOException) {
            return callback.fail(ErrorResponseAdapter(e.toString()))
        }
        callback.deliver(select(helpCenter))
    }

    private companion object {
        const val SEED = "stubs/zendesk/helpcenter.json"
    }
}
