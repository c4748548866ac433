/*
 * Deprecated final subclass that adds nothing to ExpandableHelperBase.
 */
package app.expand;

import helpers.ExpandableHelperBase;

@Deprecated
public final class LegacyExpandableHelper extends ExpandableHelperBase {
}
