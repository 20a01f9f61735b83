/*
 * Returns one page of a list or set, counting pages from 1; the set overload first copies into an
 * ArrayList, so its pages follow the set's iteration order.
 */
package rbfz.me.utils.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class Pagination {

    public static <T> List<T> getPageObjects(List<T> items, int page, int itemsPerPage) {
        // A null collection, a page below 1 or a page size below 1 throws; a page past the last
        // one returns a new empty list, and an empty collection has zero pages.
        if (items == null || itemsPerPage <= 0 || page <= 0) {
            throw new IllegalArgumentException("Invalid arguments");
        }

        int totalItems = items.size();
        int totalPages = (int) Math.ceil((double) totalItems / itemsPerPage);

        if (page > totalPages) {
            return new ArrayList<>(); // Page number exceeds the available pages
        }

        // With 23 items at 10 per page, page 3 covers indices 20 up to 23 and holds 3 items; the
        // result is a subList view backed by the input list.
        int startIndex = (page - 1) * itemsPerPage;
        int endIndex = Math.min(startIndex + itemsPerPage, totalItems);

        return items.subList(startIndex, endIndex);
    }

    public static <T> List<T> getPageObjects(Set<T> items, int page, int itemsPerPage) {
        if (items == null || itemsPerPage <= 0 || page <= 0) {
            throw new IllegalArgumentException("Invalid arguments");
        }

        List<T> itemList = new ArrayList<>(items);
        int totalItems = itemList.size();
        int totalPages = (int) Math.ceil((double) totalItems / itemsPerPage);

        if (page > totalPages) {
            return new ArrayList<>(); // Page number exceeds the available pages
        }

        int startIndex = (page - 1) * itemsPerPage;
        int endIndex = Math.min(startIndex + itemsPerPage, totalItems);

        return itemList.subList(startIndex, endIndex);
    }

}
