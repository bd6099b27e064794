/*
 * Binds each party-list row to its PartyVM through the row view's data binding.
 */
package app.core.module.ui.main.party

import androidx.databinding.DataBindingUtil
import app.binding.EmptyAdapter
import app.databinding.ItemPartyBinding
import com.bravobex.person.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The party list's adapter: each row binds one PartyVM. */
class PartyAdapter : EmptyAdapter<PartyVM>(R.layout.item_party) {
    override fun convert(holder: BaseViewHolder, item: PartyVM) {
        // Rows with no binding attached are skipped; executePendingBindings applies the item at
        // once, so a recycled row does not show its previous item.
        DataBindingUtil.getBinding<ItemPartyBinding>(holder.itemView)?.run {
            setParty(item)
            executePendingBindings()
        }
    }
}
