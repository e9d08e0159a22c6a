/*
 * Binds the application's own interfaces to the classes that implement them.
 */
package be.evvovia.dagger;

import be.evvovia.assurability.domain.AssurabilityRequest;
import be.evvovia.assurability.mapper.AssurabilityRequestToRequestParametersMapper;
import be.evvovia.utils.unification.Mapper;
import be.ehealth.businessconnector.genins.domain.RequestParameters;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class InternalModule {

    @Binds
    abstract Mapper<AssurabilityRequest, RequestParameters> bindAssurabilityMapper(AssurabilityRequestToRequestParametersMapper mapper);
}
