/*
 * Shows a single text note passed through navigation arguments: onCreateView builds the layout and
 * a TextScreenBinding by hand, and onViewCreated, which runs afterwards, fills in the text and
 * sets the host activity's title.
 */
package com.gardarel.listings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.ui.binding2.TextScreenBinding
import com.gardarel.js.R
import app.storage.StorageNoteFragmentArgs

class StorageNoteFragment : Fragment() {

    private val args: StorageNoteFragmentArgs by navArgs()

    lateinit var binding: TextScreenBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root =
                inflater.inflate(R.layout.fragment_storage_note, null, false) as ConstraintLayout
        // A missing note view fails fast with the resource name in the message, so binding is
        // always set once onCreateView returns.
        val note = root.findViewById<TextView>(R.id.note)
            ?: throw NullPointerException("Missing required view with ID: " +
                root.resources.getResourceName(R.id.note))

        binding = TextScreenBinding(root, note)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textView.text = args.storageNote
        // Skipped when the fragment is not attached to an activity.
        activity?.setTitle(getString(R.string.wants_to_store))
    }
}
