/*
 * A connectivity callback that fades the fragment's no-network banner out when a network becomes
 * available and back in when one is lost.
 */
package com.lorrenor.learn.ui.brushwords

import android.net.ConnectivityManager
import android.net.Network
import android.widget.TextView
import com.lorrenor.learn.R

class VerticalItemFragmentNetworkCallback(private val fragment: VerticalItemFragment) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        // Network callbacks do not arrive on the main thread, so the animation is posted to the
        // banner view; requireView throws if the fragment has no view at that moment.
        fragment.requireView().findViewById<TextView>(R.id.tvNoNetwork).post {
            fragment.requireView().findViewById<TextView>(R.id.tvNoNetwork)?.animate()?.alpha(0f)?.start()
        }
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        fragment.requireView().findViewById<TextView>(R.id.tvNoNetwork).post {
            fragment.requireView().findViewById<TextView>(R.id.tvNoNetwork).animate().alpha(1f).start()
        }
    }
}
