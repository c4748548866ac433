package adapters

import app.api.GutenbergPaginationInput

/*
 * The name under which PaginationInputAdapter reads GutenbergPaginationInput's `per_page`.
 */

internal val GutenbergPaginationInput.perPage get() = per_page
