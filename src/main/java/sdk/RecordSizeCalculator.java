/*
 * Adds three sizes to the value that h_2.X returns for i, while the two callbacks only read
 * CategoryAdapter.INSTANCE or cast their argument to Event.
 */
package sdk;

import events.Event;

import features.FeatureGate;

import mediautil.ResultSaver;

public final class RecordSizeCalculator
    implements FeatureGate.Callback, ResultSaver.Action {
    @Override
    public void onEnabled(boolean flag) {
        CategoryAdapter instance = CategoryAdapter.INSTANCE;
    }

    public static int computeRecordSize(int i, int j, int k, int l) {
        int idWidth = com.google.protobuf.h_2.X(i);
        return idWidth + j + k + l;
    }

    @Override
    public void invoke(Object object) {
        Event event = (Event) object;
    }
    }
