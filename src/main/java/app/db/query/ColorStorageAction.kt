/*
 * Packages a one-argument operation as a function object, so it can be passed where a lambda is
 * expected. kind picks the operation, argument supplies its string input, and value is cast to
 * whatever that kind expects. Kind 0 deletes progress rows, kind 1 hashes a stream, kind 2 tests
 * equality, and the others forward to other calls.
 */
package app.db.query

import stream.buffer.CacheEntry
import stream.buffer.BufferedSource2

import ContinuationHolder.CoroutineDelay

import transport.SubscribeType

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.sqlite.SQLiteConnection

import com.moloco.sdk.internal.publisher.nativead.ui.a
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.e

import app.tasks3.JobCanceller
import app.tasks3.TaskScope

import java.nio.ByteBuffer
import java.security.MessageDigest

/** Single-argument action chosen by [kind]; [argument] is its string input. */
class ColorStorageAction(val argument: String, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            // Same delete as ColorProgressDao.deleteCategory, run on a connection supplied by the
            // caller; returns Unit.
            val connection = value as SQLiteConnection
            val sql = "delete from ColorProgressEntity where paintId = ?"
            val statement = connection.prepare(sql)
            try {
                statement.bindText(1, argument)
                statement.step()
                Unit
            } finally {
                statement.close()
            }
        }
        1 -> {
            val source = value as BufferedSource2
            // argument is the algorithm name; an unknown name makes getInstance throw
            // NoSuchAlgorithmException before any buffer is obtained.
            val digest = MessageDigest.getInstance(argument)
            val buffer = io.ktor.network.util.i1lLLiILI_2.i1lLLiILI.ii1lllllliiI() as ByteBuffer
            try {
                while (true) {
                    if (source.exhausted()) {
                        break
                    }
                    var remaining = buffer.remaining()
                    CacheEntry.readInto(source, buffer)
                    if ((remaining - buffer.remaining()) == -1) {
                        break
                    }
                    // flip limits the buffer to the bytes just read so update consumes only those,
                    // and clear readies it for the next read.
                    buffer.flip()
                    digest.update(buffer)
                    buffer.clear()
                }
                digest.digest()
            } finally {
                // The finally passes the buffer to the matching call on the helper that produced
                // it, even when reading or hashing throws.
                io.ktor.network.util.i1lLLiILI_2.i1lLLiILI.illliIIl(buffer)
            }
        }
        2 -> (value as String) == argument
        3 -> a.a.a(argument, value as SemanticsPropertyReceiver)
        4 -> e.d.a(argument, value as SubscribeType)
        else -> {
            val cause = value as Throwable
            CoroutineDelay.launch(TaskScope.instance, null, null, JobCanceller(argument, null, 0), 3)
            Unit
        }
    }
}
