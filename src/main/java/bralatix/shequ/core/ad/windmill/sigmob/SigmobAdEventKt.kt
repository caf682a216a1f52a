package bralatix.shequ.core.ad.windmill.sigmob
