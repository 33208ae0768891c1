/*
 * Uses reflection to assert that each public int field of ResourceIds equals the R.id field with
 * the same name; if R.id lacks that name, getField throws and the test errors.
 */
package com.seltavan.games.res

import com.seltavan.games.R
import com.seltavan.games.ResourceIds
import org.junit.Assert.assertEquals
import org.junit.Test

/** public.xml keeps every R.id at the number that ResourceIds.java holds. */
class PinnedIdsTest {

    @Test
    fun everyResourceIdEqualsItsRId() {
        for (field in ResourceIds::class.java.fields) {
            assertEquals(field.name, field.getInt(null), R.id::class.java.getField(field.name).getInt(null))
        }
    }
}
