package io.bidmachine;

import io.bidmachine.models.DeviceConfig;
import io.bidmachine.models.UserRestrictions;
import io.bidmachine.unified.UnifiedFormatRequestParams;

/**
 * Wraps request parameters, device config and user restrictions as UnifiedFormatRequestParams. All
 * work is in UnifiedAdRequestParamsImpl; this class only adds the interface type, so format code
 * can take the values through that type.
 */
public final class UnifiedAdRequestParams extends UnifiedAdRequestParamsImpl implements UnifiedFormatRequestParams {

    public UnifiedAdRequestParams(AdRequestParameters adRequestParameters,
                                  DeviceConfig deviceConfig,
                                  UserRestrictions userRestrictions) {
        super(adRequestParameters, deviceConfig, userRestrictions);
    }
}
