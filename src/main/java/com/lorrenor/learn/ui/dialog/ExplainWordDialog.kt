/*
 * Shows a word's details in a bottom sheet: the word, its phonetics, Chinese and English
 * definitions grouped by word class, and numbered example sentences. The word id travels in the
 * fragment arguments from newInstance. Once the activity is created, the dialog observes the view
 * model's word detail data and then requests it. Each non-null result rebuilds the text of all
 * five views.
 */
package com.lorrenor.learn.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorrenor.learn.R
import com.lorrenor.learn.ui.brushwords.data.response.WordSimpleEntity
import com.lorrenor.learn.ui.thesaurus.viewmodel.ThesaurusViewModel

class ExplainWordDialog : BottomSheetDialogFragment() {

    companion object {
        const val parameterKeyWordId = "parameterKeyWordId"

        /**
         * A null id is stored as is, and getWordDetail later receives whatever was stored.
         */
        fun newInstance(wordId: String?): ExplainWordDialog {
            val arguments = Bundle()
            arguments.putString(parameterKeyWordId, wordId);
            val fragment = ExplainWordDialog()
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return LayoutInflater.from(requireActivity())
            .inflate(R.layout.dialog_explain_word, container, false)
    }

    override fun onStart() {
        super.onStart()
        val win = dialog?.window ?: return
        // The transparent window background lets the inflated layout's own background show
        // through.
        win.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val wordId = arguments?.getString(parameterKeyWordId)
        val viewModel = ViewModelProvider(this).get(ThesaurusViewModel::class.java)
        // Observing before the getWordDetail call below means a result posted by that call reaches
        // this observer. The observer is tied to the view lifecycle, so it stops when the view is
        // destroyed.
        viewModel.wordDetailLiveData.observe(
            viewLifecycleOwner,
            Observer<WordSimpleEntity> {
                if (null != it) {
                    requireView().findViewById<TextView>(R.id.tvWordText)
                        .setText(it.word)
                    var wordPhonetics = "";
                    // Each phonetic adds one label, chosen by type 1 versus any other type, then
                    // the phonetic and a space, so the text ends with a trailing space.
                    for (phonetics in it.wordPhoneticList) {
                        wordPhonetics = "${wordPhonetics}${
                            if (1 == phonetics.type) 
                            "英" 
                            else "美"}${phonetics.phonetic} "
                    }
                    requireView().findViewById<TextView>(R.id.tvWordPhonetic)
                        .setText(wordPhonetics)
                    var zhWord = ""
                    var zhWIndex = 0;
                    // Each class adds its short type and then every cn definition. A newline
                    // follows a definition unless its class is the last one, so two classes with
                    // one definition each give n.apple, a newline, then v.eat, with no trailing
                    // newline.
                    for (wordClass in it.wordClassList) {
                        zhWord += wordClass.typeShort
                        for (definition in wordClass.wordDefinitionList) {
                            if (definition.language == "cn")
                                zhWord = "${zhWord}${if (zhWIndex == it.wordClassList.size - 1) definition.content else definition.content + "\n"}"
                        }
                        zhWIndex++
                    }
                    requireView().findViewById<TextView>(R.id.tvZnWord)
                        .setText(zhWord)

                    var enWord = ""
                    var enWIndex = 0;
                    // This is built like the Chinese text, but with two spaces after each type and
                    // only en definitions.
                    for (wordClass in it.wordClassList) {
                        enWord += wordClass.typeShort + "  "
                        for (definition in wordClass.wordDefinitionList) {
                            if (definition.language == "en")
                                enWord = "${enWord}${if (enWIndex == it.wordClassList.size - 1) definition.content else definition.content + "\n"}"
                        }
                        enWIndex++
                    }

                    requireView().findViewById<TextView>(R.id.tvEnWord)
                        .setText(enWord)
                    var simpleSentence = ""
                    var simpleIndex = 0
                    // Sentences are numbered from 1, each written as number, Chinese text, blank
                    // line, English text, blank line.
                    for (item in it.sentencesList) {
                        simpleIndex += 1
                        simpleSentence += "${simpleIndex}. ${item.cnText}\n\n${item.enText}\n\n"
                    }

                    requireView().findViewById<TextView>(R.id.tvSimple)
                        .setText(simpleSentence)
                }
            }
        )
        // The id is null when no argument was set.
        viewModel.getWordDetail(wordId)
    }
}
