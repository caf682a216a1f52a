package bralatix.shequ

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourcesTest {

    @Test
    fun everyFieldOfRResolvesToAResourceOfItsNameAndType() {
        val resources = ApplicationProvider.getApplicationContext<Context>().resources
        val fields = R::class.java.declaredClasses.flatMap { type ->
            type.declaredFields.map { field -> Triple(type.simpleName, field.name, field.getInt(null)) }
        }
        check(fields.size > 200)
        fields.forEach { (type, name, id) ->
            assertEquals("R.$type.$name", type, resources.getResourceTypeName(id))
            assertEquals("R.$type.$name", name, resources.getResourceEntryName(id).replace('.', '_'))
        }
    }
}
