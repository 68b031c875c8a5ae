/*
 * Builds the waiting screen's view from a model passed in the fragment arguments. newInstance
 * stores the model in a Bundle under "instruction_model", and onCreateView reads it back to fill
 * the subtitle.
 */
package com.zomato.library.payments.verification.view

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zomato.library.payments.R
import java.io.Serializable

/**
 * Shown while the server is asked whether the transfer arrived: a waiting message over the
 * transfer instructions.
 */
class BankTransferInstructionFragment : Fragment() {

    /**
     * Serializable so it can travel in the arguments Bundle, which the system restores when it
     * recreates the fragment.
     */
    class BankTransferInstructionModel(val subtitle: String) : Serializable

    companion object {
        @JvmStatic
        fun newInstance(model: BankTransferInstructionModel): BankTransferInstructionFragment {
            val fragment = BankTransferInstructionFragment()
            fragment.arguments = Bundle().apply { putSerializable("instruction_model", model) }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_bank_transfer_instruction, container, false)
        val model = arguments?.getSerializable("instruction_model") as? BankTransferInstructionModel
        // A missing or wrong-typed argument leaves the subtitle empty. The !! throws if the layout
        // has no instruction_subtitle view.
        root.findViewById<TextView>(R.id.instruction_subtitle)!!.text = model?.subtitle ?: ""
        return root
    }
}
