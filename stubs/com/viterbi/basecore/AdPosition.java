// Stand-in for the maker's ads and launch SDK (com.viterbi.basecore), which no registry serves: no ads are shown,
// and each gate before an action hands on to its continuation once, on the main thread.
package com.viterbi.basecore;

public enum AdPosition {
    HOME, MINE
}
