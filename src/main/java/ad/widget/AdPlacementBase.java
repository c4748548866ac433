/*
 * Final subclass of AdPlacement that adds no members of its own.
 */
package ad.widget;

import placement.AdPlacement;

public final class AdPlacementBase extends AdPlacement {
}
