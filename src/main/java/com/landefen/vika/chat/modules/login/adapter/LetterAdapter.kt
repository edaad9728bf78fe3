/*
 * Turns a flat list into rows in which each group of items sharing an uppercase first pinyin
 * letter is preceded by a LetterEntity header. The rows list alone drives the view type, the count
 * and the binding, and update rebuilds it wholesale. Subclasses supply the header and item
 * holders, and getLetterPosition and getLetter let an index bar jump to a group or follow the
 * current one.
 */
package com.landefen.vika.chat.modules.login.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.LetterInterface
import java.util.Locale

/**
 * 字母分组的首字母标题行
 */
class LetterEntity(override val pinyin: String?) : LetterInterface

/**
 * 按拼音首字母分组的列表：每组前插一行字母标题，非 A-Z 开头的归入 specialLetter 组并排在最后
 */
abstract class LetterAdapter<VH : RecyclerView.ViewHolder>(
    entities: List<LetterInterface?>,
    private val specialLetter: Char
) : RecyclerView.Adapter<VH>() {

    private val rows = mutableListOf<LetterInterface?>()

    init {
        buildRows(entities)
    }

    abstract fun onCreateLetterHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun onCreateHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun onBindHolder(holder: VH, entity: LetterInterface?, position: Int)

    abstract fun onBindLetterHolder(holder: VH, entity: LetterEntity?, position: Int)

    private fun letterOf(entity: LetterInterface?): Char {
        // A null entity, a null or empty pinyin, or a first character outside A-Z after
        // uppercasing (a digit, a Chinese character) all map to specialLetter; 'b' becomes 'B'.
        val first = entity?.pinyin?.firstOrNull()?.uppercaseChar() ?: return specialLetter
        return if (first in 'A'..'Z') first else specialLetter
    }

    private fun buildRows(entities: List<LetterInterface?>) {
        rows.clear()
        // 字母组按 A-Z 排，specialLetter 组放最后；组内保持原顺序
        val groups = entities.groupBy { letterOf(it) }
        // The comparator sorts false before true, so the ordinary letters come first in A-Z order
        // and specialLetter comes last: keys {Z, #, A} give A, Z, #. groupBy keeps the first-seen
        // order inside each group.
        val letters = groups.keys.sortedWith(compareBy<Char> { it == specialLetter }.thenBy { it })
        for (letter in letters) {
            rows.add(LetterEntity(letter.toString()))
            rows.addAll(groups[letter].orEmpty())
        }
    }

    /**
     * 换成新的数据（如搜索结果）并刷新
     */
    @SuppressLint("NotifyDataSetChanged")
    fun update(entities: List<LetterInterface?>) {
        buildRows(entities)
        notifyDataSetChanged()
    }

    /**
     * 字母标题所在行，没有该字母时返回 -1
     */
    fun getLetterPosition(letter: String): Int =
        rows.indexOfFirst { it is LetterEntity && it.pinyin.equals(letter, ignoreCase = true) }

    /**
     * 该行所属分组的字母（越界时为 null）
     */
    fun getLetter(position: Int): String? {
        if (position !in rows.indices) return null
        val row = rows[position]
        // For an item row the letter is recomputed from the item's own pinyin, which gives the
        // same letter as its header.
        return if (row is LetterEntity) row.pinyin?.uppercase(Locale.getDefault()) else letterOf(row).toString()
    }

    /**
     * The view type decides which abstract create method runs, so onCreateLetterHolder only
     * receives TYPE_LETTER.
     */
    override fun getItemViewType(position: Int): Int = if (rows[position] is LetterEntity) TYPE_LETTER else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        if (viewType == TYPE_LETTER) onCreateLetterHolder(parent, viewType) else onCreateHolder(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) {
        val row = rows[position]
        if (row is LetterEntity) onBindLetterHolder(holder, row, position) else onBindHolder(holder, row, position)
    }

    override fun getItemCount(): Int = rows.size

    companion object {
        private const val TYPE_LETTER = 0
        private const val TYPE_ITEM = 1
    }
}
