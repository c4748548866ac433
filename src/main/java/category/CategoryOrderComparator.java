/*
 * A two-argument function that compares CategoryShort items by where their ids appear in the given
 * order list. Ids that are not in the list come after every listed id.
 */
package category;

import app.course.CategoryShort;

import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

public final class CategoryOrderComparator extends Lambda implements Function2 {

    public final ArrayList order;

    public CategoryOrderComparator(ArrayList arrayList) {
        super(2);
        this.order = arrayList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CategoryShort categoryShort = (CategoryShort) obj;
        CategoryShort categoryShort2 = (CategoryShort) obj2;
        ArrayList arrayList = this.order;
        // indexOf finds the first occurrence, so for a duplicated id only its earliest position
        // counts.
        int indexOf = arrayList.indexOf(categoryShort.getId());
        int indexOf2 = arrayList.indexOf(categoryShort2.getId());
        // When neither id is listed the result is 0, so those items keep whatever order the sort
        // leaves them in.
        if (indexOf == -1 && indexOf2 == -1) {
            return 0;
        }
        if (indexOf == -1) {
            return 1;
        }
        if (indexOf2 == -1) {
            return -1;
        }
        // Example: with order [x, y, z], comparing z with x gives 2 - 0 = 2, so x sorts first.
        return indexOf - indexOf2;
    }
}
