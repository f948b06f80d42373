/*
 * Holds three small callbacks. One logs the performance error screen when handed a lifecycle owner
 * and ignores the owner itself. Another copies the chevron rotation state into a graphics layer's
 * Z rotation. The third assigns a fixed annotation list to a serial descriptor builder.
 */
package app.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsScreen
import app.tracking.AnalyticsTracker
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class PerformanceErrorScreenTracker(val analytics: AnalyticsTracker) : (LifecycleOwner) -> Unit {
    override fun invoke(owner: LifecycleOwner) {
        analytics.trackScreen(AnalyticsScreen.PerformanceError, emptyMap())
    }
}

class ChevronRotationLayer(val chevronRotation: State<Float>) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        // Reading the state inside the layer block means rotation changes update the layer without
        // recomposing.
        scope.rotationZ = chevronRotation.value
    }
}

class DescriptorAnnotationsSetter(
    val annotations: List<Annotation>
) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        builder.annotations = annotations
    }
}
