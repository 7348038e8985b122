package app.holder

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The holder of an Epoxy model: keeps the row's root view, and bind(id) gives a property that
 * finds the child with that id the first time it is read.
 */
abstract class BaseEpoxyHolder : EpoxyHolder() {
    lateinit var view: View

    override fun bindView(itemView: View) {
        view = itemView
    }

    protected fun <V : View> bind(id: Int): ReadOnlyProperty<BaseEpoxyHolder, V> =
        object : ReadOnlyProperty<BaseEpoxyHolder, V> {
            private var found: V? = null

            override fun getValue(thisRef: BaseEpoxyHolder, property: KProperty<*>): V =
                found ?: thisRef.view.findViewById<V>(id).also { found = it }
        }
}
