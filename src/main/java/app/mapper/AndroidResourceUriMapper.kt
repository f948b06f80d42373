/*
 * Rewrites android.resource URIs that name a resource by type and name into the numeric-id form,
 * using the target package's own resources; URIs of any other shape map to null.
 */
package app.mapper

import E.l
import J7.u_2
import android.content.ContentResolver
import android.net.Uri

/**
 * Android Resource URI mapper that turns
 * `android.resource://[package]/[res type]/[res name]`
 * into `android.resource://[package]/[resource_id]`.
 */
class AndroidResourceUriMapper : Mapper<Uri, Uri?> {
  override fun map(value: Uri, mapperContext: l): Uri? = when {
    value.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE && value.authority.let { it != null && !u_2.M(it) } &&
      value.pathSegments.count() == 2
    -> {
      val authority = value.authority ?: ""
      // Throws PackageManager.NameNotFoundException when no package matches the authority.
      val resources = mapperContext.a.packageManager.getResourcesForApplication(authority)
      val type = value.pathSegments[0]
      val name = value.pathSegments[1]
      when (val id = resources.getIdentifier(name, type, authority)) {
        0 -> error("Invalid android.resource URI: $value")
        else -> Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$id")
      }
    }
    else -> null
  }
}
