/*
 * Supplies spinner rows from a list of strings: the collapsed view comes unchanged from
 * ArrayAdapter, while each drop-down row is inflated from the SpinnerItemBinding layout and themed
 * once when first created, then only has its text reset when reused.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.ui.binding.SpinnerItemBinding
import app.ui.theme.ThemeHeaderBinder

class DropDownAdapter(
    context: Context,
    resource: Int,
    objects: MutableList<String>
) : ArrayAdapter<String>(context, resource, objects) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val itemText = getItem(position)
        val binding: SpinnerItemBinding
        val view: View

        if (convertView == null) {
            // create
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The row is not attached to parent here, because the spinner's list adds the returned
            // view itself.
            binding = SpinnerItemBinding.inflate(inflater, parent, false)
            ThemeHeaderBinder(binding).apply()

            view = binding.root

        } else {
            // reuse
            view = convertView
            // A recycled row was already themed when it was inflated, so the binding is only
            // recovered from its root view.
            binding = SpinnerItemBinding.bind(view)
        }
        binding.spinnerText.text = itemText

        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return super.getView(position, convertView, parent)
    }
}
