/*
 * Shows one KanaWord on a watch screen by inflating a view-binding layout and putting Compose
 * content into the layout's wordView. The caller sets word before the view is created, and
 * onViewCreated reads it into the composition, so a null word renders nothing. The binding exists
 * only between onCreateView and onDestroyView.
 */
package com.zalratec.kanaorigin.wear

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.zalratec.kanaorigin.wear.database.KanaWord
import com.zalratec.kanaorigin.wear.databinding.FragmentWordBinding
import com.zalratec.kanaorigin.wear.theme.KanaOriginWearTheme

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"


class WordFragment : Fragment() {

    private var _binding: FragmentWordBinding? = null
    /**
     * Throws if read outside onCreateView..onDestroyView, because _binding is null there.
     */
    private val binding get() = _binding!!

    /**
     * Not kept in arguments or saved state, so a recreated fragment starts with null and shows
     * nothing.
     */
    var word: KanaWord? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentWordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.wordView.setContent {
            KanaOriginWearTheme {
                word?.let { WordView(it) }
            }
        }
    }

    @Composable
    fun WordView(word: KanaWord) {
        WordCard(msg = word)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // itself is retained.
        _binding = null
    }

}
