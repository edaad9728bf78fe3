/*
 * Binds a country and region picker list with two row kinds: letter headers from
 * ItemCountryLetterBinding and region rows from ItemCountryRegionBinding. The entity list and
 * specialLetter go straight to the LetterAdapter base. Tapping a region row sends that entity back
 * to the hosting activity as its result and closes the activity.
 */
package com.landefen.vika.chat.modules.login.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.LetterInterface
import com.landefen.utils.model.NationData
import com.landefen.vika.databinding.ItemCountryLetterBinding
import com.landefen.vika.databinding.ItemCountryRegionBinding
import java.io.Serializable
import java.util.Locale

class CountryAdapter(private val activity: AppCompatActivity, entities: List<LetterInterface?>, specialLetter: Char) :
    LetterAdapter<RecyclerView.ViewHolder>(entities, specialLetter) {
    class ViewHolderRegion(val binding: ItemCountryRegionBinding) : RecyclerView.ViewHolder(binding.root)

    class ViewHolder(val binding: ItemCountryLetterBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateLetterHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemCountryLetterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolderRegion(
            ItemCountryRegionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindHolder(holder: RecyclerView.ViewHolder, entity: LetterInterface?, position: Int) {
        // A holder that is not ViewHolderRegion, or an entity that is not CountryRegionData, binds
        // nothing, so a recycled row keeps its old text.
        if (holder is ViewHolderRegion) {
            if (entity is NationData.CountryRegionData) {
                holder.binding.name.text = entity.name
                // A region code of 86 shows as "+86".
                holder.binding.code.text = "+${entity.code}"
                holder.binding.root.setOnClickListener {
                    val intent = Intent()
                    // The caller reads the chosen region back from the "country" extra.
                    intent.putExtra("country", entity as Serializable)
                    // RESULT_OK is set before finish, so the result reaches the activity that
                    // opened this picker.
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }
        }
    }

    override fun onBindLetterHolder(holder: RecyclerView.ViewHolder, entity: LetterEntity?, position: Int) {
        if (holder is ViewHolder) {
            // A null entity or pinyin gives null, which leaves the header blank. Otherwise the
            // pinyin is upper-cased in the default locale, so "a" shows as "A".
            val uc = entity?.pinyin?.uppercase(Locale.getDefault())
            holder.binding.text.text = uc
        }
    }
}
