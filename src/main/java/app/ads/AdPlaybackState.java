package app.ads;

import P9.v0_2;

import android.net.Uri;

import java.util.Arrays;

import m9.D_2;

/** Represents the state of ad groups in an ad timeline. */
public final class AdPlaybackState {
	/** Placeholder instance with no ad groups. */
	public static final AdPlaybackState EMPTY = new AdPlaybackState(/* adGroups= */ new AdGroup[0]);
	/** Group returned for negative indices. */
	public static final AdGroup PLACEHOLDER_GROUP = new AdGroup(
			/* count= */ 0,
			/* states= */new int[] {},
			/* uris= */new Uri[] {},
			/* durationsUs= */new long[] {});
	/** The number of ad groups. */
	public final int adGroupCount;
	/** The ad groups. */
	public final AdGroup[] adGroups;

	public AdPlaybackState(AdGroup[] adGroups) {
		// The array is stored as given; adGroupCount is fixed here and does not follow later
		// changes to it.
		this.adGroupCount = adGroups.length;
		this.adGroups = adGroups;
	}

	/**
	 * Returns the specified {@link AdGroup}.
	 */
	public AdGroup getAdGroup(int adGroupIndex) {
		// Any negative index returns the empty placeholder; an index of adGroupCount or more
		// throws ArrayIndexOutOfBoundsException.
		return adGroupIndex < 0 ? PLACEHOLDER_GROUP : adGroups[adGroupIndex];
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		AdPlaybackState that = (AdPlaybackState) obj;
		return D_2.a(null, null)
				&& adGroupCount == that.adGroupCount
				&& Arrays.equals(adGroups, that.adGroups);
	}

	@Override
	public int hashCode() {
		// Only adGroupCount and adGroups vary here; the other terms are constants, so equal states
		// always hash alike.
		int result = adGroupCount;
		result = 31 * result;
		result = 31 * result + (int) 0L;
		result = 31 * result + (int) -9223372036854775807L;
		result = 31 * result;
		result = 31 * result + Arrays.hashCode(adGroups);
		return result;
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		// The ads id, resume position and group times are always printed as fixed values.
		result.append("AdPlaybackState(adsId=").append("null").append(", adResumePositionUs=")
				.append(0).append(", adGroups=[");
		for (int i = 0; i < adGroups.length; i++) {
			result
					.append("adGroup(timeUs=")
					.append(0).append(", ads=[");
			for (int j = 0; j < adGroups[i].states.length; j++) {
				result.append("ad(state=");
				// One character per ad state.
				switch (adGroups[i].states[j]) {
					case 3:
						result.append('P');
						break;
					case 2:
						result.append('S');
						break;
					case 4:
						result.append('!');
						break;
					case 1:
						result.append('R');
						break;
					case 0:
						result.append('_');
						break;
					default:
						result.append('?');
						break;
					}
				// Assumes durationsUs has an entry for each state.
				result.append(", durationUs=").append(adGroups[i].durationsUs[j]);
				result.append(')');
				// The separator goes only between ads, never after the last.
				if (j < adGroups[i].states.length - 1) {
					result.append(", ");
				}
			}
			result.append("])");
			if (i < adGroups.length - 1) {
				result.append(", ");
			}
		}
		result.append("])");
		return result.toString();
	}

	/** Represents a group of ads, with information about their states. */
	public static final class AdGroup {

		public final int count;

		/** The playback state of each ad in the ad group. */
		public final int[] states;

		/** The URI of each ad in the ad group. */
		public final Uri[] uris;

		/** The duration of each ad in the ad group, in microseconds. */
		public final long[] durationsUs;

		public AdGroup(
				int count,
				int[] states,
				Uri[] uris,
				long[] durationsUs) {
			// Requires exactly one URI per state.
			v0_2.c(states.length == uris.length);
			this.count = count;
			this.states = states;
			this.uris = uris;
			this.durationsUs = durationsUs;
		}

		/** Returns the index after the given one whose state is 0 or 1, or the number of states if none. */
		public int findNextAdIndex(int lastPlayedAdIndex) {
			// Pass -1 to search from the start. Example: states {3, 2, 1} with -1 returns 2; when
			// no later state is 0 or 1, the result equals states.length.
			int nextIndex = lastPlayedAdIndex + 1;
			while (nextIndex < states.length) {
				if (states[nextIndex] == 0 || states[nextIndex] == 1) {
					break;
				}
				nextIndex++;
			}
			return nextIndex;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (obj == null || getClass() != obj.getClass()) {
				return false;
			}
			AdGroup adGroup = (AdGroup) obj;
			// Uses the same fields as hashCode, so equal groups hash alike.
			return count == adGroup.count
					&& Arrays.equals(uris, adGroup.uris)
					&& Arrays.equals(states, adGroup.states)
					&& Arrays.equals(durationsUs, adGroup.durationsUs);
		}

		@Override
		public int hashCode() {
			int result = count;
			result = 31 * result + (int) 0L;
			result = 31 * result + Arrays.hashCode(uris);
			result = 31 * result + Arrays.hashCode(states);
			result = 31 * result + Arrays.hashCode(durationsUs);
			result = 31 * result + (int) 0L;
			result = 31 * result;
			return result;
		}
	}
}
