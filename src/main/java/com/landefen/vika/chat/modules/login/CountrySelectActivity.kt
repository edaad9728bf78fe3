/*
 * Shows a searchable list of countries passed in through the intent and lets the user jump through
 * it by letter. onCreate copies the "nationList" extra into allCountries, which keeps the full
 * list, and into selectedCountries, which holds the current search result. The adapter is built
 * only when that extra is non-empty. Each edit of the search box refilters allCountries into
 * selectedCountries and hands the result to the adapter. Meanwhile, the side bar and the list's
 * scroll listener keep the letter index and the scroll position in step in both directions.
 */
package com.landefen.vika.chat.modules.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.OtherUtils
import com.landefen.utils.model.NationData
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.customview.SideBar
import com.landefen.vika.chat.modules.login.adapter.CountryAdapter
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ActivityCountrySelectBinding
import java.util.Locale

class CountrySelectActivity : BaseActivity(), View.OnClickListener {

    lateinit var binding: ActivityCountrySelectBinding

    var countryAdapter: CountryAdapter? = null
    /**
     * Holds the subset currently shown; it is rebuilt from allCountries on every text change.
     */
    private val selectedCountries: MutableList<NationData.CountryRegionData>
    /**
     * Holds the full list from the intent and is not changed after onCreate, so each search starts
     * from every country.
     */
    private val allCountries: MutableList<NationData.CountryRegionData>

    init {
        selectedCountries = ArrayList()
        allCountries = ArrayList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCountrySelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val layoutParams: ConstraintLayout.LayoutParams =
            binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams
        // Pushes the title bar down by the status bar's height so it sits below the status bar.
        layoutParams.topMargin = OtherUtils.getStatusBarHeight(this)
        binding.itemTitle.layoutParams = layoutParams
        binding.back.setOnClickListener(this)
        binding.cancel.setOnClickListener(this)
        if (intent != null) {
            val countryRegionList =
                intent.getSerializableExtra("nationList") as? ArrayList<NationData.CountryRegionData>
            if (countryRegionList != null && countryRegionList.isNotEmpty()) {
                allCountries.clear()
                allCountries.addAll(countryRegionList)
                selectedCountries.clear()
                selectedCountries.addAll(countryRegionList)
                countryAdapter = CountryAdapter(this, countryRegionList, '#')
            }
        }
        val linearLayoutManager =
            LinearLayoutManager(this)
        binding.countryRecyclerview.setLayoutManager(linearLayoutManager)
        binding.countryRecyclerview.setAdapter(countryAdapter)

        binding.searchEdit.background = ImageUtil.createRadiusBackground(
            "F3F4F5",
            4f, 4f, 4f, 4f
        )
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Matching is a case-insensitive substring test on name or pinyin, or a plain
                // substring test on the code's string form. For example, "86" matches codes 86 and
                // 886. Entries with an empty name or pinyin are skipped even when their code
                // matches, and an empty key matches every remaining entry.
                val key = s?.toString() ?: ""
                selectedCountries.clear()
                for (item in allCountries) {
                    if (item.name.isNullOrEmpty() || item.pinyin
                            .isNullOrEmpty()
                    ) continue
                    if (item.name!!.lowercase(Locale.getDefault())
                            .contains(key.lowercase(Locale.getDefault()))
                        || item.pinyin!!.lowercase(Locale.getDefault())
                            .contains(key.lowercase(Locale.getDefault()))
                        || item.code.toString()
                            .contains(key)
                    ) {
                        selectedCountries.add(item)
                    }
                }
                if (countryAdapter != null) {
                    countryAdapter!!.update(selectedCountries)
                }
            }
        })
        binding.side
            .addIndex("#", binding.side.getIndexList().size)
        binding.side
            .setOnLetterChangeListener(object : SideBar.OnLetterChangeListener {
                override fun onLetterChange(letter: String?) {
                    binding.letter.visibility = View.VISIBLE
                    binding.letter.text = letter
                    // The row returned by getLetterPosition is scrolled to the top with zero
                    // offset. A result of -1, or a missing adapter, leaves the list where it is.
                    val position = if (countryAdapter != null) countryAdapter!!.getLetterPosition(
                        letter ?: ""
                    ) else -1
                    if (position != -1) {
                        linearLayoutManager.scrollToPositionWithOffset(position, 0)
                    }
                }

                override fun onReset() {
                    // Hides the letter bubble again on reset.
                    binding.letter.visibility = View.GONE
                }
            })
        binding.countryRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The side bar is updated with the letter of the middle visible row, so with rows
                // 10 to 20 visible it asks for position 15. When no rows are visible, both indices
                // are -1 and the midpoint is -1 as well.
                val indexFirst = linearLayoutManager.findFirstVisibleItemPosition()
                val indexLast = linearLayoutManager.findLastVisibleItemPosition()
                binding.side
                    .updateListPosition(if (countryAdapter != null) countryAdapter!!.getLetter((indexFirst + indexLast) / 2) else null)
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> finish()
            // Clearing the text fires afterTextChanged with an empty key. This restores the full
            // list, apart from entries that lack a name or pinyin.
            R.id.cancel -> binding.searchEdit.text.clear()
        }
    }
}
