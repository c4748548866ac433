/*
 * Deprecated final subclass that adds nothing to ExpandableBehaviorBase.
 */
package app.expand;

import behaviors.ExpandableBehaviorBase;

@Deprecated
public final class LegacyExpandableBehavior extends ExpandableBehaviorBase {
}
