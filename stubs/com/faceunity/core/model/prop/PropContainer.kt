// Stand-in for com.faceunity.core.model.prop.PropContainer of the FaceUnity Nama SDK: the props
// that FURenderKit renders, in the order they were added.
package com.faceunity.core.model.prop

class PropContainer {
    private val props = ArrayList<Prop>()

    val allProp: List<Prop>
        get() = ArrayList(props)

    fun addProp(prop: Prop) {
        if (!props.contains(prop)) props.add(prop)
    }

    fun removeProp(prop: Prop) {
        props.remove(prop)
    }

    /** Puts newProp where oldProp was; with no oldProp in the container, newProp is added. */
    fun replaceProp(oldProp: Prop?, newProp: Prop?) {
        val index = if (oldProp == null) -1 else props.indexOf(oldProp)
        if (index >= 0) {
            if (newProp == null) props.removeAt(index) else props[index] = newProp
        } else if (newProp != null) {
            addProp(newProp)
        }
    }

    fun removeAllProp() {
        props.clear()
    }
}
