/*
 * Sorts BillingInfo values by their order field in ascending order using compareValues, which puts
 * null before any value.
 */
package app.obneza.ui;

import kotlin.comparisons.ComparisonsKt;

import app.period.BillingInfo;

import java.util.Comparator;

public final class ProductComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((BillingInfo) obj).order, ((BillingInfo) obj2).order);
    }
}
