/*
 * Told of each flip in network availability, with the new and former state.
 */
package com.beldedor.playablead.loader.network;

public interface NetworkListener {
    void onNetworkChanged(boolean available, boolean formerAvailable);
}
