// Stand-in for libpag's org.libpag.PAGComposition (the native core can't run under Robolectric; see README): what a PAGImageView shows.
package org.libpag;

public class PAGComposition {
}
